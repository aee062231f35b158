package com.valrerix;

/**
 * Declared as a field type by ExpenseList, which calls none of its members.
 */
public class Model {
}
