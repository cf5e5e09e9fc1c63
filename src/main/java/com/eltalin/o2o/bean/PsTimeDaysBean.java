/*
 * Holds one offered delivery day for the time picker: the day in three text forms, its time as
 * text in timeMillis, and the time windows of that day. The class is Serializable, like
 * DeliveryTimeBean, which it holds.
 */
package com.eltalin.o2o.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One offered delivery day: its labels and the time windows still open on it.
 */
public class PsTimeDaysBean implements Serializable {
    private String day;
    private String yearMounthAndDay;
    private String week;
    private String timeMillis;
    /**
     * The windows of this day; each window's workDayPos should give this day's index in the day
     * list.
     */
    private List<DeliveryTimeBean> deliveryTimeBeans;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYearMounthAndDay() {
        return yearMounthAndDay;
    }

    public void setYearMounthAndDay(String yearMounthAndDay) {
        this.yearMounthAndDay = yearMounthAndDay;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(String timeMillis) {
        this.timeMillis = timeMillis;
    }

    public List<DeliveryTimeBean> getDeliveryTimeBeans() {
        return deliveryTimeBeans;
    }

    public void setDeliveryTimeBeans(List<DeliveryTimeBean> deliveryTimeBeans) {
        this.deliveryTimeBeans = deliveryTimeBeans;
    }
}
