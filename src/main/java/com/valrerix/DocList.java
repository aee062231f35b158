/*
 * Room entity for the documents table, with one non-null text primary key, doc_name, used as each
 * document's unique name.
 */
package com.valrerix;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "documents")
public class DocList {
    @PrimaryKey
    @NonNull
    private String doc_name;

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }
}
