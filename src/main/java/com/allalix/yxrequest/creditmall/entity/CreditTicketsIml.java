/*
 * Adds nothing; inherits every field and accessor of CreditTickets unchanged.
 */
package com.allalix.yxrequest.creditmall.entity;

public class CreditTicketsIml extends CreditTickets{
}
