package com.sysarel.fleetapi.model

import java.io.Serializable
import org.json.JSONObject

/** A survey shown at a checkpoint; stars == 1 and comment == 1 switch its inputs on. */
data class CheckpointSurvey(
    val surveyId: Long,
    val description: String?,
    val question: String,
    val stars: Int,
    val comment: Int,
) : Serializable {

    constructor(json: JSONObject) : this(
        json.getLong("surveyId"),
        if (json.isNull("description")) null else json.getString("description"),
        json.getString("question"),
        json.getInt("stars"),
        json.getInt("comment"),
    )
}
