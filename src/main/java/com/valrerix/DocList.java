package com.valrerix;

/**
 * Holds only a document name; it is the row type returned by the document query.
 */
public class DocList {
    private String doc_name;

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }
}
