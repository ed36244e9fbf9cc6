package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * A chat message. The app only declares a list of them (HomeActivity.chat_messagesUtilses) and
 * reads no member, so none is defined.
 */
public class Chat_MessagesUtils implements Serializable {
}
