package com.elsarix.extension.facebook.gamingservices.controller;

import java.util.List;

/**
 * The game request content as ActionScript gives it. A property that ActionScript leaves out keeps
 * its default, null, and is not given to the dialog.
 */
public class GameRequestContentObject
{

    public String message       = null;
    public String title         = null;
    public String objectId      = null;
    /**
     * send, askfor, turn or invite, in any case.
     */
    public String actionType    = null;
    public String data          = null;

    public List<String> recipients = null;

}
