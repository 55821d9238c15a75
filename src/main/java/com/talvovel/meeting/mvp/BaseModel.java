/*
 * Shared base for models that reads the login flag and user id from shared preferences; getUserId
 * returns an empty string unless the login flag is true.
 */
package com.talvovel.meeting.mvp;

import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.utils.SharedPrefUtils;

public class BaseModel implements IModel{

    public String getUserId(){
        if(isUserLogin()){
            return SharedPrefUtils.getInstance().getStringValue(SPKeys.SP_KEY_USER_ID);
        }
        return "";
    }

    public boolean isUserLogin(){
        return SharedPrefUtils.getInstance().getBooleanDefFalse(SPKeys.SP_KEY_USER_LOGIN);
    }

    @Override
    public void onDestroy() {

    }
}
