package org.litepal.crud;

import org.litepal.LitePal;

/** Stand-in for LitePal's model base class (LitePal is not served): saves a row through LitePal's store. */
public class LitePalSupport {
    public transient long id;

    public boolean save() {
        // Always inserts a new row, even for an object already saved; LitePal's save updates that
        // row instead.
        id = LitePal.table(getClass()).insert(getClass().getSimpleName(), null, LitePal.values(this));
        return id != -1;
    }

    /** Writes every field of this object to the rows that match the conditions. */
    public int updateAll(String... conditions) {
        return LitePal.table(getClass()).update(getClass().getSimpleName(), LitePal.values(this),
                LitePal.clause(conditions), LitePal.arguments(conditions));
    }
}
