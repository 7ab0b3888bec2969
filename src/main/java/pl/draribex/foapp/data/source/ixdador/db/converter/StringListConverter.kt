package pl.draribex.foapp.data.source.ixdador.db.converter

/**
 * Room type converter for List<String> columns; the DAO code joins the list with commas and splits
 * it back inline, so only the instance is held.
 */
class StringListConverter
