package com.garvarel.app.model

/**
 * The map is forwarded to api as is, under the name param.
 */
suspend fun AddCarViewModel.getTabTitles(param: LinkedHashMap<String, Any>): Any {
    return api.getTabTitles(param)
}
