/*
 * A message made of an integer type plus either one object or an object array, with int and long
 * slots that the sender fills after construction.
 */
package com.TorroNia.entity;

public class Event {
    public int type;

    public Object obj;
    public Object[] objs;

    public int intArg1 = 0;
    public int intArg2 = 0;
    public long longArg = 0;

    public Event(int type) {
        this.type = type;
    }

    public Event(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public Event(int type, Object[] objs) {
        this.type = type;
        this.objs = objs;
    }

}
