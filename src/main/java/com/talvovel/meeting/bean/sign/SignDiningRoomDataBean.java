/*
 * Wraps the list of DiningRoom entries. The list is kept as given and stays null until it is set.
 */
package com.talvovel.meeting.bean.sign;

import java.util.List;

public class SignDiningRoomDataBean {
    private List<DiningRoom> diningroomEntityList;

    public List<DiningRoom> getDiningroomEntityList() {
        return diningroomEntityList;
    }

    public void setDiningroomEntityList(List<DiningRoom> diningroomEntityList) {
        this.diningroomEntityList = diningroomEntityList;
    }
}
