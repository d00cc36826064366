/*
 * Read-only holder of the answer strings; the list is null if never filled.
 */
package com.vr9.cv62.tvl.bean;

import java.util.List;

/** The answers of assets/answer.json. */
public class Answer {
    private List<String> answers;

    public List<String> getAnswers() {
        return answers;
    }
}
