package org.cocos2dx.lib;

public final class R{
    private R() {
    }

    public static final class string {
        public static final int done = 2131558471;
        public static final int go = 2131558487;
        public static final int next = 2131558488;
        public static final int search = 2131558494;
        public static final int send = 2131558496;

        private string() {
        }
    }
}
