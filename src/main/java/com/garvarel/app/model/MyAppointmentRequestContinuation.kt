package com.garvarel.app.model

suspend fun MyAppointmentViewModel.requestReservationList(
        params: LinkedHashMap<String, Any>
    ) = kotlinx.coroutines.coroutineScope {
        // Returns the reservation list response; failures propagate to the caller.
        api.getReservationList(params = params)
    }
