/*
 * Declares the one query, getHeartBeatCode, and the codes it returns; each code carries an int
 * that callers can read with getCode.
 */
package com.google.firebase.heartbeatinfo;

public interface HeartBeatInfo {

  enum HeartBeat {
    /**
     * Codes work as bit flags: COMBINED 3 is SDK 1 plus GLOBAL 2.
     */
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    private HeartBeat(int code) {
      this.code = code;
    }

    public int getCode() {
      return this.code;
    }
  }

  HeartBeat getHeartBeatCode(String key);
}
