/*
 * Plain record with no behaviour; Show_chat fills one from each JSON chat object.
 */
package app.model;

/**
 * One message of the chat with the app's team: the user's question (title), the team's answer,
 * and privacy 1 for a private message.
 */
public class ChatMessage {
    public String title;
    public String answer;
    public int privacy;
}
