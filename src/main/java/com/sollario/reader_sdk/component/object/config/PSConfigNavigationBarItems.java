/*
 * Holds a bar's items in three position lists, any of which may be null.
 */
package com.sollario.reader_sdk.component.object.config;

import java.util.List;

public class PSConfigNavigationBarItems {

    public List<PSConfigItem> left;
    public List<PSConfigItem> middle;
    public List<PSConfigItem> right;

    /**
     * Counts a null list as empty. For example, left with 2 items, middle null and right with 1
     * gives a total of 3.
     */
    public int getItemCount(){
        int total = 0;
        if(left != null){ total += left.size(); }
        if(middle != null){ total += middle.size(); }
        if(right != null){ total += right.size(); }
        return total;
    }
}
