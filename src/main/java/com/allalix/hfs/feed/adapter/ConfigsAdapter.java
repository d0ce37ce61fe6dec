/*
 * Grid adapter for the home feed: it picks a provider for each entry from the entry's layout type
 * and sizes each entry within the two-column grid.
 */
package com.allalix.hfs.feed.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.allalix.hfs.feed.adapter.itemProvider.ArticleProvider;
import com.allalix.hfs.feed.adapter.itemProvider.BannerProvider;
import com.allalix.hfs.feed.adapter.itemProvider.OperationItemProvider;
import com.allalix.hfs.feed.adapter.itemProvider.OperationProvider;
import com.allalix.hfs.feed.adapter.itemProvider.ThemeProvider;
import com.allalix.hfs.feed.adapter.itemProvider.ThirdAdProvider;
import com.allalix.hfs.feed.adapter.itemProvider.TitleProvider;
import com.allalix.yxrequest.home.HomeConfigs;

import kotlin.Unit;

public class ConfigsAdapter extends MultipleItemRvAdapter<HomeConfigs.BaseConfigs, BaseViewHolder> {

    public ConfigsAdapter() {
        // Starts with no data; showConfigs fills it through setNewData.
        super(null);
        setSpanSizeLookup((gridLayoutManager, position) -> {
            HomeConfigs.BaseConfigs configs = getItem(position);
            // Each entry spans its own spanSize; a missing item takes both columns.
            return configs == null ? 2 : configs.getSpanSize();
        });
        // Runs after the span lookup is set, and in this library it calls registerItemProvider to
        // set up the providers.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        // The ad provider gets a callback that removes the entry at the given adapter position
        // from the list.
        mProviderDelegate.registerProvider(new ThirdAdProvider(position -> {
            remove(position);
            return Unit.INSTANCE;
        }));
        mProviderDelegate.registerProvider(new BannerProvider());
        mProviderDelegate.registerProvider(new ArticleProvider());
        mProviderDelegate.registerProvider(new OperationProvider());
        mProviderDelegate.registerProvider(new OperationItemProvider());
        mProviderDelegate.registerProvider(new ThemeProvider());
        mProviderDelegate.registerProvider(new TitleProvider());
    }

    @Override
    protected int getViewType(HomeConfigs.BaseConfigs entity) {
        // Must match a registered provider's viewType, for example 0 banner, 1 article, 2
        // operation item, 3 operation.
        return entity.getLayoutType();
    }

    public void setThirdAdRatio(float ratio) {
        // Looks up key 5 in the delegate's provider collection and casts it to ThirdAdProvider; if
        // nothing is stored there, the ratio is ignored.
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(5);
        if (provider != null) {
            ((ThirdAdProvider) provider).setWidthRatio(ratio);
        }
    }
}
