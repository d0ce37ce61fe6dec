/*
 * Wraps FeedService calls for the feed: like and favorite status, click statistics, and letters.
 * The methods that return a Flowable apply YxSchedulers.switchSchedulers and leave subscribing to
 * the caller. reportClick and uploadCachedStat subscribe themselves with an empty subscriber and
 * return nothing. Each FeedTask creates its own FeedService when it is constructed.
 */
package com.allalix.hfs.score;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.feed.FeedService;
import com.allalix.yxrequest.feed.entity.LetterItem;
import com.allalix.yxrequest.feed.entity.Letters;
import com.allalix.yxrequest.feed.req.FeedLetterReq;
import com.allalix.yxrequest.feed.req.FeedStat;
import com.allalix.yxrequest.feed.req.StatusReq;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class FeedTask {

    FeedService feedService = ServiceCreator.create(FeedService.class);

    public Flowable<YxHttpResult> updateLike(String id, boolean isLike){
        // true is sent as 1 and false as 2.
        int likeint = isLike ? 1 : 2;
        return feedService.updateLikeStatus(id, new StatusReq(likeint))
                .compose(YxSchedulers.switchSchedulers());
    }

    public Flowable<YxHttpResult> updateFavorite(final String id, boolean isFavorite) {
        // Same encoding as updateLike: true gives 1 and false gives 2.
        int collectint = isFavorite ? 1 : 2;
        return feedService.updateFavoriteStatus(id, new StatusReq(collectint))
                .compose(YxSchedulers.switchSchedulers());
    }

    public void reportClick(String id) {
        FeedStat feedStat = new FeedStat();
        // Builds a one-entry map from the feed id to a count of 1; for example, reportClick("f1")
        // posts {f1=1}.
        Map<String, Integer> clickMap = new HashMap<>();
        clickMap.put(id, 1);
        feedStat.setClick(clickMap);
        feedService.postFeedStat(feedStat)
                .map(body -> {
                    body.isSuccess();
                    return body;
                })
                .compose(YxSchedulers.switchSchedulers())
                .subscribe(YxSubscriber.empty());
    }

    public void uploadCachedStat() {
        FeedStat feedStat = HfsCommonPref.getFeedStat();
        // With no cached statistics, nothing is sent.
        if (feedStat == null) {
            return;
        }
        feedService.postFeedStat(feedStat)
                .map(body -> {
                    // the cached stats are cleared only after a successful upload
                    if (body.isSuccess()) {
                        HfsCommonPref.clearFeedStat();
                    }
                    return body;
                })
                .compose(YxSchedulers.switchSchedulers())
                .subscribe(YxSubscriber.empty());
    }


    public Flowable<YxHttpResult<LetterItem>> getLetterItem(String letterId) {
        return feedService.getLetter(letterId)
                .compose(YxSchedulers.switchSchedulers());
    }

    public Flowable<YxHttpResult<String>> sendLetter(String feedId, FeedLetterReq req) {
        return feedService.postLetter(feedId, req)
                .compose(YxSchedulers.switchSchedulers());
    }

    public Flowable<YxHttpResult<Letters>> getLetters(int offset) {
        // The page size is fixed at 20, and the caller chooses the offset.
        return feedService.listLetters(offset, 20)
                .compose(YxSchedulers.switchSchedulers());
    }

    public Flowable<YxHttpResult<String>> getLetterText(String letterId) {
        return feedService.deleteLetter(letterId)
                .compose(YxSchedulers.switchSchedulers());
    }

}
