/*
 * A statistics service with one report, for leaving the channel with the back key.
 */
package com.yymobile.core.statistic;

public interface IDataReportCore {
    void reportOnClickBackKeyExitedChannel();
}
