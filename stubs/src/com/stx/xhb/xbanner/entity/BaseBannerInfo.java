// Stand-in for XBanner (not served by Maven Central): a banner page model.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
