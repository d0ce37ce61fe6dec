/*
 * Lists the comments of one member review in a RecyclerView, with a header row at position 0 that
 * shows the total count and one row per comment after it. setReview supplies both the review used
 * by the header and the comment list; until it is called, the adapter reports no rows at all.
 * Tapping a comment row opens the detailed review screen, and getLastAnchor returns the anchor of
 * the last comment.
 */
package com.allalix.user.member.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.user.R;
import com.allalix.user.member.activity.DetailedReviewActivity;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.activities.entity.MemberReview;

public class UseReviewAdapter extends BaseRecyclerAdapter<MemberReview.CommentsBean,RecyclerView.ViewHolder> {

  private MemberReview review;

  public UseReviewAdapter(Context context) {
    super(context);
  }

  // the header row shifts positions by one, so the last comment sits at count - 2
  public String getLastAnchor(){
    // For example, with three comments the count is 4, so this reads item 2, the third and last
    // comment; a null item yields an empty anchor.
    MemberReview.CommentsBean bean = getItem(getItemCount() - 2);
    return bean == null ? "" : bean.getAnchor();
  }

  // one extra row for the header once a review has been set
  @Override
  public int getItemCount() {
    if (review != null) {
      return super.getItemCount() + 1;
    }
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0){
      return 0;
    }else {
      return 1;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);
    if (type == 0){
      ViewHolderOne holderOne = (ViewHolderOne) holder;
      holderOne.numView.setText("全部评价(" + review.getTotal() + ")");
    }else {
      // Subtracting one skips the header, so adapter position 1 binds the first comment.
      final MemberReview.CommentsBean comment = data.get(position - 1);
      ViewHolderTwo holderTwo = (ViewHolderTwo) holder;
      holderTwo.nameView.setText(comment.getName());
      holderTwo.schoolView.setText(comment.getSchoolName());
      holderTwo.timeView.setText(DateUtils.formatDate(comment.getCommentTime()));
      holderTwo.commentView.setText(comment.getComment());
      // The listener captures this row's comment, so a recycled holder gets a new listener on each
      // bind.
      holderTwo.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          DetailedReviewActivity.actionStart(context, comment);
        }
      });
      float score = comment.getScore();
      holderTwo.ratingBar.setRating(score);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any type other than 1 gets the header layout.
    if (viewType == 1){
      return new ViewHolderTwo(LayoutInflater.from(context).inflate(R.layout.item_user_review, parent, false));
    }
    View view = LayoutInflater.from(context).inflate(R.layout.item_user_review_top, parent, false);
    return new ViewHolderOne(view);
  }

  static class ViewHolderOne extends RecyclerView.ViewHolder {
    private TextView numView;

    public ViewHolderOne(View itemView) {
      super(itemView);
      numView = itemView.findViewById(R.id.tv_review_num);
    }
  }

  static class ViewHolderTwo extends RecyclerView.ViewHolder {
    private TextView nameView;
    private TextView schoolView;
    private TextView timeView;
    private TextView commentView;
    private RatingBar ratingBar;

    public ViewHolderTwo(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_user_name);
      schoolView = itemView.findViewById(R.id.tv_user_school);
      timeView = itemView.findViewById(R.id.tv_review_time);
      commentView = itemView.findViewById(R.id.tv_comment);
      ratingBar = itemView.findViewById(R.id.item_rb);
    }
  }

  /**
   * The review is assigned before setData, so getItemCount already counts the header once the new
   * comments are in place.
   */
  public void setReview(MemberReview review){
    this.review = review;
    setData(review.getComments());
  }

}
