/*
 * Displays one or more pages of question images under a title bar with a circle indicator.
 * onCreate sets the layout, then initData reads the ImageInfo extra. When isMore is set, initData
 * fills SubjectInfo from a local store keyed by the subject id or builds the merged adapter. Only
 * after that does it count pages, because the count depends on the loaded fields. initViewPager
 * then picks the adapter by source code and opens at pagePosition, and onPageSelected keeps the
 * title matched to the visible page.
 */
package com.allalix.hfs.photo.imageSacnner;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.photo.imageSacnner.adapter.ImageMergedAdapter;
import com.allalix.hfs.photo.imageSacnner.adapter.ImagePagerAdapter;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.room.student.impl.PaperQuestionAnalysisDbImpl;
import com.allalix.hfs.room.student.impl.WrongDetailImpl;
import com.allalix.ui.YxTitleBar;
import com.allalix.ui.scanner.CirclePageIndicator;
import com.allalix.ui.scanner.HackyViewPager;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.v3.exam.entity.PaperQuestionDetail;
import com.allalix.yxrequest.wrongItems.entity.WrongDetail;

import java.util.Collections;

/**
 * 图片展示页
 */
public class ImagePagerScannerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    protected static final String TAG = ImagePagerScannerActivity.class.getSimpleName();


    //来自错题详情
    public static final int FROM_WRONG_DETAIL = 1001;
    //来自考后分析
    public static final int FROM_PAPER_ANALYSIS = 1002;
    /**
     * This code has no branch of its own below: with isMore set it takes the type-based page count
     * and the standard adapter.
     */
    public static final int FROM_EXAM_DETAIL = 1003;
    //合并的多组图片
    public static final int FROM_MERGED_IMAGES = 1004;

    private HackyViewPager viewPager;
    private CirclePageIndicator indicator;
    private YxTitleBar titleBar;

    public static final String EXTRA_IMAGE_INFO = "imageInfo";
    private ImageInfo imageInfo;
    private ImageInfo.YueJuanAnswer yueJuanAnswer;
    private ImageInfo.SubjectInfo subjectInfo;
    private ImageMergedAdapter mergedAdapter;

    private void initData() {
        imageInfo = (ImageInfo) getIntent().getSerializableExtra(EXTRA_IMAGE_INFO);
        // Without the extra the method stops before any view is set up, which leaves an empty
        // layout.
        if (imageInfo==null){
            return;
        }
        subjectInfo = imageInfo.getSubjectInfo();
        yueJuanAnswer = imageInfo.getYueJuanAnswer();

        if (imageInfo.getIsMore()) {
            if (imageInfo.getFrom() == FROM_PAPER_ANALYSIS) {
                loadPaperQuestionDetail(subjectInfo.getSubjectId());
            } else if (imageInfo.getFrom() == FROM_WRONG_DETAIL) {
                loadWrongDetail(subjectInfo.getSubjectId());
            } else if (imageInfo.getFrom() == FROM_MERGED_IMAGES) {
                // Built here so that initViewPager can install it; the other sources get a new
                // ImagePagerAdapter there.
                mergedAdapter = new ImageMergedAdapter(this, imageInfo);
            }
        }
        titleBar = (YxTitleBar) findViewById(R.id.title);

        titleBar.setBackground(R.color.c13_a50);
        titleBar.setBottomLine(false);
        //返回键点击事件
        titleBar.setLeftImage(R.drawable.nav_button_back1_selector, new YxTitleBar.OnLeftButtonClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerScannerActivity.this.finish();
            }
        });

        // Guards the index: with the default pagePosition of 1, the title array needs at least two
        // entries.
        if (imageInfo.getTitle() != null && imageInfo.getTitle().length > imageInfo.getPagePosition()) {
            titleBar.setTitle(imageInfo.getTitle()[imageInfo.getPagePosition()]);
        }

        // Must run before initViewPager, which reads the count to show or hide the indicator.
        updateImageCount();

        initViewPager();
    }

    private void initViewPager() {
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        indicator.setVisibility(imageInfo.getCount() > 1 ? View.VISIBLE : View.GONE);
        // Page changes arrive through the indicator's listener, and that listener drives
        // onPageSelected below.
        indicator.setOnPageChangeListener(this);

        if (imageInfo.getFrom() == FROM_MERGED_IMAGES){
            viewPager.setAdapter(mergedAdapter);
        }else {
            viewPager.setAdapter(new ImagePagerAdapter(imageInfo, this));
        }


        viewPager.setCurrentItem(imageInfo.getPagePosition());
        // The indicator gets the same start page so that it begins in step with the pager.
        indicator.setViewPager(viewPager, imageInfo.getPagePosition());
    }

    /**
     * Examples: without isMore, 4 answer images give 4 pages. A type-1 question with xb answers
     * shown gives 3 pages, or 2 if xbAnswer is empty or hidden. Wrong detail outside pra mode
     * gives 1, merged images give one page per group, and any other type stays at 1.
     */
    private void updateImageCount() {
        int iCount = 1;
        if (imageInfo.getIsMore()) {
            if ((imageInfo.getFrom() == FROM_WRONG_DETAIL)
                    && !imageInfo.getSubjectInfo().getPraMode()) {
                iCount = 1;
            } else {
                if (imageInfo.getFrom() == FROM_MERGED_IMAGES){
                    iCount = imageInfo.getExamPapers().getImageList().size();
                }else {
                    if (subjectInfo.getType() == 1) {
                        iCount = 3;
                        if (ListUtils.isEmpty(subjectInfo.getXbAnswer()) || !subjectInfo.isShowXbAnswer()){
                            iCount = 2;
                        }
                    }
                }
            }
        } else {
            iCount = yueJuanAnswer.getImages().length;
        }
        imageInfo.setCount(iCount);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_image_pager);
        // setContentView comes first because initData looks up views in this layout.
        initData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (imageInfo.getTitle() != null && imageInfo.getTitle().length > position) {
            titleBar.setTitle(imageInfo.getTitle()[position]);
        }
    }

    private void loadPaperQuestionDetail(String subjectId) {
        PaperQuestionDetail.QuestionListBean bean = PaperQuestionAnalysisDbImpl.INSTANCE.getQuestion(subjectId);
        // When nothing is stored for the id, SubjectInfo keeps whatever the caller put in it.
        if (bean != null) {
            subjectInfo.setMyAnswer(bean.getMyAnswerPics());
            subjectInfo.setPictures(bean.getPictures());
            subjectInfo.setXbAnswer(bean.getXbAnswerPics());
            subjectInfo.setType(bean.getType());

            subjectInfo.setRemark(bean.getRemark());
            subjectInfo.setRemark2(bean.getRemark2());
        }
    }

    private void loadWrongDetail(String subjectId) {
        WrongDetail detail = WrongDetailImpl.INSTANCE.getByQuestionId(subjectId);
        if (detail != null) {
            subjectInfo.setMyAnswer(detail.getMyAnswerArr());
            subjectInfo.setPictures(detail.getPictures());
            // With the setting off, the empty list makes a type-1 question count 2 pages instead
            // of 3.
            subjectInfo.setXbAnswer(StudentInfoSPCache.isXbAnswerEnabled()? detail.getXbAnswers(): Collections.emptyList());
            subjectInfo.setType(detail.getType());
            subjectInfo.setRemark(detail.getRemark());
            subjectInfo.setRemark2(detail.getRemark2());
        }

    }
}
