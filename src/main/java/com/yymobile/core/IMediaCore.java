/*
 * A media core service with one voice switch, looked up through Spdt.
 */
package com.yymobile.core;

public interface IMediaCore {
    void switchVoice(boolean on);
}
