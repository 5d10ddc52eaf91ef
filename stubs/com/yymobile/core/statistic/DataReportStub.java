package com.yymobile.core.statistic;

import com.yy.mobile.util.log.MLog;

// Stand-in for the statistics service, which can't be reached: counts and logs each event. Registered for Spdt.
public class DataReportStub implements IDataReportCore {

    public static int backKeyReports;

    @Override
    public void reportOnClickBackKeyExitedChannel() {
        MLog.info("DataReportStub", "back key report " + ++backKeyReports);
    }
}
