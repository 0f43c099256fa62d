package com.google.firebase.o;

public interface f_2 {

  enum a {
    /**
     * Codes work as bit flags: COMBINED 3 is SDK 1 plus GLOBAL 2.
     */
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int l;

    private a(int i) {
      this.l = i;
    }

    public int a() {
      return this.l;
    }
  }

  a a(String key);
}
