package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The unpaid work-seat use of the user; isArrear is "1" while a bill is open. Times in minutes,
 * fees in yuan.
 */
public class CampusArrearInfo extends LLDataBase {

    private String isArrear;
    private String spaceName;
    private long startTime;
    private int totalTime;
    private int freeTime;
    private int totalFreeTime;
    private double price;
    private double apptFee;
    private double payFee;

    public String getIsArrear() {
        return isArrear;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public int getTotalFreeTime() {
        return totalFreeTime;
    }

    public double getPrice() {
        return price;
    }

    public double getApptFee() {
        return apptFee;
    }

    public double getPayFee() {
        return payFee;
    }
}
