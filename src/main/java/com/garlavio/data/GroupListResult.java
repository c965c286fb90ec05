/*
 * Wraps BaseResult with a list of Group entries nested inside Data. Both the Data object and its
 * list can be null and have no setters, so each must be checked for null.
 */
package com.garlavio.data;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class GroupListResult extends BaseResult {
    public static final int $stable = 8;
    @Nullable()
    private GroupListResult.Data data;
    
    @Nullable()
    public final GroupListResult.Data getData() {
        return data;
    }
    
    public static final class Data {
        public static final int $stable = 8;
        @Nullable()
        private List<Group> list;
        
        @Nullable()
        public final List<Group> getList() {
            return list;
        }
    }
}
