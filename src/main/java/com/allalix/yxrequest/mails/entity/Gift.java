package com.allalix.yxrequest.mails.entity;

import java.io.Serializable;

/**
 * One gift of a mail: its name and quantity.
 */
public class Gift implements Serializable {
    private String name;
    private int quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
