package common.events;

/**
 * Posted on the event bus when the comments of a goods item change; CommentActivity.onEvent then
 * reloads the list from page 1.
 */
public class CommentEvent {
}
