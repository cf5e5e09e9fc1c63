/*
 * Holds one time window of one day, from start hour and minute to end hour and minute. workDayPos
 * is the index of its day in the offered days, and select marks the window chosen by the user. The
 * class is Serializable, so lists of windows can be put in an Intent or Bundle.
 */
package com.eltalin.o2o.bean;

import java.io.Serializable;

/**
 * One delivery or pickup time window (start to end, hour and minute) of a day, with the position
 * of its day in the list of offered days and whether it is the chosen one.
 */
public class DeliveryTimeBean implements Serializable {
    private Integer stratHour;
    private Integer startMinute;
    private Integer endHour;
    private Integer endMinute;
    /**
     * Defaults to 0, the first offered day, when it is never set.
     */
    private int workDayPos;
    /**
     * Defaults to false; nothing here keeps only one window selected.
     */
    private boolean select;

    public DeliveryTimeBean() {
    }

    /**
     * Copies every field into a separate object. The boxed Integers can be shared because they are
     * immutable, so changing select or workDayPos on the copy leaves the other object as it was.
     */
    public DeliveryTimeBean(DeliveryTimeBean other) {
        this.stratHour = other.stratHour;
        this.startMinute = other.startMinute;
        this.endHour = other.endHour;
        this.endMinute = other.endMinute;
        this.workDayPos = other.workDayPos;
        this.select = other.select;
    }

    public Integer getStratHour() {
        return stratHour;
    }

    public void setStratHour(Integer stratHour) {
        this.stratHour = stratHour;
    }

    public Integer getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(Integer startMinute) {
        this.startMinute = startMinute;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public void setEndHour(Integer endHour) {
        this.endHour = endHour;
    }

    public Integer getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(Integer endMinute) {
        this.endMinute = endMinute;
    }

    public int getWorkDayPos() {
        return workDayPos;
    }

    public void setWorkDayPos(int workDayPos) {
        this.workDayPos = workDayPos;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
