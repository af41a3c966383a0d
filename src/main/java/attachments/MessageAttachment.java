/*
 * One row per attachment file stored on the device.
 */
package attachments;

/** A chat message's attachment saved on the device (table MessageAttachment): the file at localPath belongs to messageId. */
public class MessageAttachment {
  /**
   * Boxed, so it may be null.
   */
  public Long id;

  public String messageId;

  public String localPath;
}
