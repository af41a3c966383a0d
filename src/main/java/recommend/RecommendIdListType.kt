/*
 * Keeps the ArrayList<Int> type for Gson, which erasure would otherwise lose.
 */
package recommend

import com.google.gson.reflect.TypeToken

class RecommendIdListType : TypeToken<ArrayList<Int>>()
