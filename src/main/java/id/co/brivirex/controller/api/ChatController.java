/*
 * Relays chat messages over STOMP: a message sent to a chat id's destination is stamped with the
 * send time and broadcast to that same id's topic.
 */
package id.co.brivirex.controller.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.springframework.messaging.handler.annotation.DestinationVariable;
import org.springframework.messaging.handler.annotation.MessageMapping;
import org.springframework.messaging.handler.annotation.SendTo;
import org.springframework.stereotype.Controller;

@Controller
 public class ChatController {

    @MessageMapping("/api/v1/websocket/chat/{id}")
    @SendTo("/topic/messages/{id}")
    public Object send(Map<String, Object> request, @DestinationVariable String id) throws Exception {
        // Hour and minute only, in the server's default time zone, e.g. 14:05; it is written into
        // the incoming map, which is then returned as the broadcast payload.
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        request.put("time", time);
        return request ; 
    }
}
