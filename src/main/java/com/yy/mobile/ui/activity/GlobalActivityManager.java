/*
 * A singleton list of activity class names to report; it is an ArrayList with no check, so adding
 * a name twice keeps both entries.
 */
package com.yy.mobile.ui.activity;

import java.util.ArrayList;
import java.util.List;

public class GlobalActivityManager {

    public static final GlobalActivityManager INSTANCE = new GlobalActivityManager();

    public final List<String> reportActivities = new ArrayList<>();

    public void addActivityToReport(String activityName) {
        reportActivities.add(activityName);
    }
}
