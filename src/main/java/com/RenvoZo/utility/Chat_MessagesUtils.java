package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * A chat message. The first commit only declares a list of them (HomeActivity.chat_messagesUtilses)
 * and reads no member, so none is defined yet.
 */
public class Chat_MessagesUtils implements Serializable {
}
