/*
 * Room access to the FavouriteMemes table: the upserts insert or replace by primary key, the
 * delete matches on key, and observeMemes emits the whole list again after each table change.
 */
package com.briletec.mememaker.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.briletec.mememaker.models.MemeFavouriteModel
import kotlinx.coroutines.flow.Flow

@Dao
interface FavouriteDao {

    @Upsert
    suspend fun insertMeme(meme: MemeFavouriteModel)

    @Upsert
    suspend fun insertMemes(memes: List<MemeFavouriteModel>)

    @Delete
    suspend fun deleteMeme(meme: MemeFavouriteModel)

    @Query("SELECT * FROM FavouriteMemes")
    fun observeMemes(): Flow<List<MemeFavouriteModel>>

}
