/*
 * Decides what each page shows from ImageInfo. In "more" mode with subject type 1, page 0 shows
 * the question pictures and page 1 shows the student's answer with marks. Those marks come from
 * remark2, from remark, or are absent. Page 2 shows the selected xbAnswer. Other subject types
 * show only the pictures, on page 0. Outside "more" mode, imageUrls[position] is loaded either
 * plainly or through a paper-answer transform. Pager state is neither saved nor restored.
 */
package com.allalix.hfs.photo.imageSacnner.adapter;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.photo.imageSacnner.ImageInfo;
import com.allalix.hfs.utils.MarkPaperUtils;
import com.allalix.hfs.utils.ShowImageHelp;
import com.allalix.hfs.view.GlidePaperAnswerTransform;
import com.allalix.utils.GlideUtil;

public class ImagePagerAdapter extends BaseImageScannerAdapter {

    private ImageInfo.SubjectInfo subjectInfo;

    private ImageInfo.YueJuanAnswer yueJuanAnswer;

    private String[] imageUrls;

    public ImagePagerAdapter(ImageInfo imageInfo, BaseActivity activity){
        super(imageInfo, activity);
        // The URL array is read once here and is used only in the non-"more" branch, indexed by
        // page position.
        imageUrls = imageInfo.getYueJuanAnswer().getImages();
        subjectInfo = imageInfo.getSubjectInfo();
        yueJuanAnswer = imageInfo.getYueJuanAnswer();
    }

    @Override
    protected void loadImage(int position, PhotoView image, ProgressBar progressBar) {

        // The spinner is shown before any load starts; the listener hides it once the load
        // finishes.
        progressBar.setVisibility(View.VISIBLE);
        if (imageInfo.getIsMore()){

            OnLoadBitmapListener listener = new OnLoadBitmapListener<Bitmap>(progressBar, image);

            if (subjectInfo.getType() == 1){

                if (position == 0){
                    activity.addDisposable(ShowImageHelp.loadMarkedImages(activity, image,
                            subjectInfo.getPictures(),
                            null,
                            listener,
                            false, subjectInfo.isPaperMarkShield()));
                    return;
                } else if (position == 1){
                    // remark2 takes precedence over remark. remark2 marks are drawn across all
                    // myAnswer images, while remark is drawn only onto the first myAnswer image
                    // through loadMarkedPaper.
                    if (subjectInfo.getRemark2() != null && subjectInfo.getRemark2().size()>0){
                        activity.addDisposable(ShowImageHelp.loadMarkedImages(activity,
                                image,
                                subjectInfo.getMyAnswer(),
                                subjectInfo.getRemark2(),
                                listener,
                                false, subjectInfo.isPaperMarkShield()));
                        return;
                    }else if (subjectInfo.getRemark() != null && subjectInfo.getRemark().size() > 0){
                        if (subjectInfo.getMyAnswer() != null && subjectInfo.getMyAnswer().size() > 0){
                            activity.addDisposable(ShowImageHelp.loadMarkedPaper(activity,
                                    subjectInfo.getRemark(),
                                    subjectInfo.getMyAnswer().get(0),
                                    image,
                                    listener,
                                    false, subjectInfo.isPaperMarkShield()));
                            return;
                        }else {
                            // remark is present but there is no answer image, so the spinner is
                            // hidden and the page stays empty.
                            progressBar.setVisibility(View.GONE);
                            return;
                        }
                    }else {
                        activity.addDisposable(ShowImageHelp.loadMarkedImages(activity,
                                image,
                                subjectInfo.getMyAnswer(),
                                null,
                                listener,
                                false, subjectInfo.isPaperMarkShield()));
                        return;
                    }
                } else if (position == 2){

                    // With no xbAnswer entries, page 2 starts no load; getXbAnswerIndex picks
                    // which entry is shown.
                    if (subjectInfo.getXbAnswer() != null && subjectInfo.getXbAnswer().size() > 0){

                        activity.addDisposable(ShowImageHelp.loadMarkedImages(activity,
                                image,
                                subjectInfo.getXbAnswer().get(subjectInfo.getXbAnswerIndex()),
                                null,
                                listener,
                                false, subjectInfo.isPaperMarkShield()));
                        return;
                    }

                }


            } else {
                if (position == 0){
                    activity.addDisposable(ShowImageHelp.loadMarkedImages(activity,
                            image,
                            subjectInfo.getPictures(),
                            null,
                            listener,
                            false, subjectInfo.isPaperMarkShield()));
                    return;
                }
            }
        }else {
            OnLoadBitmapListener listener = new OnLoadBitmapListener<Bitmap>(progressBar, image);
            // For example, with from == 1003 and a paper answer present, page 2 loads imageUrls[2]
            // through a transform built for position 2, using placeholder_score as the
            // placeholder.
            if (imageInfo.getFrom() == 1003 && yueJuanAnswer.getPaperAnswer() != null){
                MarkPaperUtils.loadPaperImage(activity, imageUrls[position], GlidePaperAnswerTransform.newInstance(activity, yueJuanAnswer.getPaperAnswer(),
                        position, null), R.drawable.placeholder_score, image, listener);
            } else {
                GlideUtil.loadImage(activity, imageUrls[position], image, listener);
            }
        }
    }


    @Override
    public Parcelable saveState() {
        // Returning null and ignoring restoreState means none of this adapter's pager state
        // survives recreation.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}
}
