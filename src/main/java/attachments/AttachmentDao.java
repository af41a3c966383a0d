/*
 * Stores and reads chat message attachments, one record per saved file.
 */
package attachments;

/** Reads and writes the attachments of chat messages kept on the device. */
public interface AttachmentDao {
  void insert(MessageAttachment attachment);

  /**
   * Clears every stored attachment at once.
   */
  void deleteAll();

  /** The local path of the attachment of the message with this id, or null. */
  String getLocalPath(String id);
}
