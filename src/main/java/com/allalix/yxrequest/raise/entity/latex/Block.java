/*
 * Groups the parts of one block: a list of type strings, a list of Stem objects, and nested lists
 * of KbLatex values for explanations, answers and solutions. It only stores and returns what the
 * setters receive. Because it is Serializable, every list passed in, and each element it reaches,
 * must also be serializable for Java serialization to succeed.
 */
package com.allalix.yxrequest.raise.entity.latex;

import java.io.Serializable;
import java.util.List;

public class Block implements Serializable{

    private List<String> types;
    private List<List<KbLatex>> explanations;
    /**
     * This list is three levels deep, one more than explanations and solutions. Nothing here ties
     * the sizes of these lists to each other or to types.
     */
    private List<List<List<KbLatex>>> answers;
    private List<List<KbLatex>> solutions;
    private List<Stem> stems;

    public List<List<List<KbLatex>>> getAnswers() {
        return answers;
    }

    public List<List<KbLatex>> getExplanations() {
        return explanations;
    }

    public List<List<KbLatex>> getSolutions() {
        return solutions;
    }

    public List<Stem> getStems() {
        return stems;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setAnswers(List<List<List<KbLatex>>> answers) {
        this.answers = answers;
    }

    public void setExplanations(List<List<KbLatex>> explanations) {
        this.explanations = explanations;
    }

    public void setSolutions(List<List<KbLatex>> solutions) {
        this.solutions = solutions;
    }

    public void setStems(List<Stem> stems) {
        this.stems = stems;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

}
