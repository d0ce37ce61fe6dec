/*
 * Maps one row of a Room table describing a weak knowledge point, with every column nullable and
 * the whole row Serializable.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

/**
 * A null id lets Room generate the key on insert; as a constructor parameter, id also takes part
 * in equals and hashCode.
 */
@Entity(tableName = "weak_knowledge_point_table")
data class WeakKnowledgePointDb(@PrimaryKey(autoGenerate = true)
                                var id: Long? = null,
                                var knowledgeId: Int? = null,
                                var subject: String? = null,
                                var name: String? = null,
                                var score: Float? = null,
                                var chance: Float? = null,
                                var level: Int? = null) : Serializable
