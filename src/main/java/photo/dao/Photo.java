package photo.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A photo attached to a project, one row of photo_attachment_table. The list screens also use it
 * for the trailing "add" cell, marked by flag (itemType) "1".
 */
@Entity(tableName = "photo_attachment_table")
public class Photo {
    @PrimaryKey(autoGenerate = true)
    public long attachId;
    @ColumnInfo(name = "file_name")
    public String fileName;
    /** Key of the uploaded picture in the S3 bucket (remoteImgPath). */
    @ColumnInfo(name = "file_url")
    public String fileUrl;
    /** Local path of the picture, the file that is uploaded (imgPath, path, imagePath). */
    @ColumnInfo(name = "file_upload_url")
    public String fileUploadUrl;
    public String tag;
    @ColumnInfo(name = "is_confirm")
    public String isConfirm;
    /** Path of the edited copy waiting for upload. */
    @ColumnInfo(name = "modify_file_url")
    public String modifyFileUrl;
    @ColumnInfo(name = "file_type")
    public String fileType;
    public int pos;

    @Ignore
    public Long id;
    /** "1" marks the trailing add cell of the photo list. */
    @Ignore
    public String itemType;
    @Ignore
    public String memo;

    public Photo() {
    }

    public Photo(long attachId, String fileName, String fileUrl, String fileUploadUrl, String tag, String isConfirm,
                 String modifyFileUrl, String fileType, int pos) {
        this.attachId = attachId;
        this.id = attachId;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileUploadUrl = fileUploadUrl;
        this.tag = tag;
        this.isConfirm = isConfirm;
        this.modifyFileUrl = modifyFileUrl;
        this.fileType = fileType;
        this.pos = pos;
    }

    public String getFlag() {
        return itemType;
    }

    public void setFlag(String flag) {
        this.itemType = flag;
    }

    public String getType() {
        return itemType;
    }

    public String getImgPath() {
        return fileUploadUrl;
    }

    public void setImgPath(String imgPath) {
        this.fileUploadUrl = imgPath;
    }

    public String getPath() {
        return fileUploadUrl;
    }

    public String getImagePath() {
        return fileUploadUrl;
    }

    public void setImagePath(String imagePath) {
        this.fileUploadUrl = imagePath;
    }

    public String getRemoteImgPath() {
        return fileUrl;
    }

    public void setRemotePath(String remotePath) {
        this.fileUrl = remotePath;
    }

    public String getRemoteTempPath() {
        return modifyFileUrl;
    }

    public void setRemoteTempPath(String remoteTempPath) {
        this.modifyFileUrl = remoteTempPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return fileName;
    }

    public String getComment() {
        return memo;
    }

    public void setComment(String comment) {
        this.memo = comment;
    }
}
