/*
 * Room generates the code for these suspend queries, so every call must come from a coroutine;
 * rows are matched on noteId.
 */
package photo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

/** Notes attached to the current project (photo_note_table); PhotoNoteDaoImpl runs the SQL. */
@Dao
interface NoteDao {
    /**
     * update and deleteById return how many rows they changed, so 0 means no stored note had that
     * noteId.
     */
    @Update
    suspend fun update(note: MatBoardItem): Int

    @Query("DELETE FROM photo_note_table WHERE noteId = :id")
    suspend fun deleteById(id: Long): Int

    @Query("DELETE FROM photo_note_table")
    suspend fun clear()

    @Query("SELECT * from photo_note_table WHERE noteId = :noteId")
    suspend fun getNote(noteId: Long): MatBoardItem?

    @Query("SELECT * FROM photo_note_table")
    suspend fun getAll(): List<MatBoardItem>
}
