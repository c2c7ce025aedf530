/*
 * Matches every row: clause 1 = 1 has no placeholders, so no arguments.
 */
package com.selvavia.dblite;

/**
 * 表示查询或更新或删除条件为一条空记录，即无条件
 */
public class EmptyCondition extends Condition {

    @Override public String whereClause() {
        return "1 = 1";
    }

    @Override public String[] whereArgs() {
        return new String[0];
    }
}
