/*
 * Room access to the SearchMemes history, which is read newest first and trimmed by
 * deleteOldSearch.
 */
package com.briletec.mememaker.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.briletec.mememaker.models.MemeSearchModel

@Dao
interface SearchMemeDao {

    /**
     * Deletes every row outside the 20 latest by date, so with 20 or fewer rows nothing is
     * removed.
     */
    @Query("DELETE FROM SearchMemes WHERE SearchMemes.id NOT IN (SELECT SearchMemes.id FROM SearchMemes ORDER BY SearchMemes.date DESC LIMIT 20)")
    suspend fun deleteOldSearch()

    @Upsert
    suspend fun upsertMeme(meme: MemeSearchModel)

    @Upsert
    suspend fun upsertMemes(memes: List<MemeSearchModel>)

    @Query("SELECT * FROM SearchMemes ORDER BY SearchMemes.date DESC")
    suspend fun searchMemes(): List<MemeSearchModel>
}
