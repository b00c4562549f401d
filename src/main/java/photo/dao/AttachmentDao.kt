package photo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/** Photos attached to the current project (photo_attachment_table); PhotoAttachmentDaoImpl runs the SQL. */
@Dao
interface AttachmentDao {
    /**
     * With IGNORE, inserting a Photo whose attachId already exists leaves the stored row as it is,
     * and Room returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(photo: Photo): Long

    @Update
    suspend fun update(photo: Photo)

    @Query("DELETE FROM photo_attachment_table WHERE attachId = :photoId")
    suspend fun deleteById(photoId: Long)

    @Query("DELETE FROM photo_attachment_table")
    suspend fun clear()

    /**
     * Returns null when no row has that attachId.
     */
    @Query("SELECT * from photo_attachment_table WHERE attachId = :id")
    suspend fun getById(id: Long): Photo?

    @Query("SELECT * FROM photo_attachment_table")
    suspend fun getAll(): List<Photo>
}
