package photo.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A note attached to a project, one row of photo_note_table. The list screens also use it for the
 * trailing "add" cell, marked by visibility (itemType) "1".
 */
@Entity(tableName = "photo_note_table")
public class MatBoardItem {
    @PrimaryKey(autoGenerate = true)
    public long noteId;
    @ColumnInfo(name = "file_name")
    public String fileName;
    /** Local path of the note's picture. */
    @ColumnInfo(name = "file_url")
    public String fileUrl;
    /** The note's text (column note_text). */
    @ColumnInfo(name = "note_text")
    public String content;
    public String tag;
    @ColumnInfo(name = "is_confirm")
    public String isConfirm;
    @ColumnInfo(name = "modify_file_url")
    public String modifyFileUrl;
    @ColumnInfo(name = "file_type")
    public String fileType;
    public int pos;

    @Ignore
    public Long id;
    /** "1" marks the trailing add cell of the note list. */
    @Ignore
    public String itemType;
    @Ignore
    public String fernType;
    @Ignore
    public String comment;
    @Ignore
    public boolean isEnd;

    public MatBoardItem() {
    }

    public MatBoardItem(long noteId, String fileName, String fileUrl, String noteText, String tag, String isConfirm,
                        String modifyFileUrl, String fileType, int pos) {
        this.noteId = noteId;
        this.id = noteId;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.content = noteText;
        this.tag = tag;
        this.isConfirm = isConfirm;
        this.modifyFileUrl = modifyFileUrl;
        this.fileType = fileType;
        this.pos = pos;
    }

    public String getVisibility() {
        return itemType;
    }

    public void setVisibility(String visibility) {
        this.itemType = visibility;
    }

    public String getType() {
        return itemType;
    }

    public String getTitle() {
        return content;
    }

    public String getImgPath() {
        return fileUrl;
    }

    public void setImgPath(String imgPath) {
        this.fileUrl = imgPath;
    }
}
