package com.allalix.yxrequest.enums;

/**
 *
 status – 1：尚未入驻
 status – 2：入驻未开课
 status – 3：入驻已开课未完成
 status – 4：入驻已开课已完成等级任务
 */
public enum HomePlanType {
  /**
   * Values 1 to 4 follow the status list in the comment above, in the same order.
   */
  NO_PLAN(1),PLAN_TODAY_NO_TASK(2),PLAN_TODAY_HAS_TASK_NO_COMPLETE(3)
  ,PLAN_TODAY_HAS_TASK_COMPLETED(4);
  private int value;
  HomePlanType(int value){
    this.value = value;
  }

  public int getValue() {
    return value;
  }


}
