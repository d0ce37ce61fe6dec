/*
 * Holds a name and a choice flag for one entry shown in a picker; the picker text is the name, and
 * the entry counts as special exactly when the flag is set.
 */
package com.allalix.career.simulationfill;

import com.allalix.ui.pickerview.interfaces.IPickerViewData;

import java.io.Serializable;

public class VolunteerItem implements Serializable, IPickerViewData {
    private String name;
    private boolean hasChoice;

    public String getName() {
        return name;
    }

    public boolean isHasChoice() {
        return hasChoice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHasChoice(boolean hasChoice) {
        this.hasChoice = hasChoice;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }

    @Override
    public boolean isSpecial() {
        return isHasChoice();
    }
}
