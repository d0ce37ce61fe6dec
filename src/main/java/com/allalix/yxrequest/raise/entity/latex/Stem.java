/*
 * Holds one stem as a KbLatex list, together with named options that each map a string key to its
 * own KbLatex list.
 */
package com.allalix.yxrequest.raise.entity.latex;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Stem implements Serializable {

    /**
     * A HashMap does not keep insertion order, so iterating the options may not return them in the
     * order they were added. Code that needs a fixed order must sort the keys itself.
     */
    private HashMap<String,List<KbLatex>> options;
    private List<KbLatex> stem;

    public HashMap<String, List<KbLatex>> getOptions() {
        return options;
    }

    public List<KbLatex> getStem() {
        return stem;
    }

    public void setOptions(HashMap<String, List<KbLatex>> options) {
        this.options = options;
    }

    public void setStem(List<KbLatex> stem) {
        this.stem = stem;
    }

}
