package com.jaltadex.answersbook.Tools;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel 工具类
 *
 * 读取文件格式为：.xls 或 .xlsx
 *
 * 使用方法：readExcel(context, relative_path, array);
 *
 */
public class ExcelUtils {
    /**
     * 读取xls 或 xlsx格式的文件
     *
     * @param fileName  文件的相对路径（相对于assets的目录）
     * @return 目标文件的行信息的列表。map的key为自己定义的列名。
     */
    public static List<Map<String, String>> readExcel(Context context, String fileName, String[] columnNames) {
        // The asset is first copied into the app's private files directory, and parsing runs on
        // that copy.
        final String modelPath = FileUtils.getModelFilePath(context, fileName);
        File mFile = new File(modelPath, "");
        String path = mFile.getAbsolutePath();
        if (path == null) return null;
        // The suffix match is case-sensitive. Any extension other than ".xls" or ".xlsx" leaves wb
        // null, and the method returns null.
        String suffix = path.substring(path.lastIndexOf("."));
        Workbook wb = null;
        try (InputStream is = new FileInputStream(path)) {
            if (".xls".equals(suffix)) {
                wb = new HSSFWorkbook(is);
            } else if (".xlsx".equals(suffix)) {
                wb = new XSSFWorkbook(is);
            }
            if(wb == null) return null;

            List<Map<String, String>> results = new ArrayList<>();
            final Sheet sheet = wb.getSheetAt(0);
            final int rowSize = sheet.getPhysicalNumberOfRows();
            // Row 0 is the header, and its cell count fixes how many columns are read from every
            // row.
            final Row rowTitle = sheet.getRow(0);
            final int columnSize = sheet.getRow(0).getPhysicalNumberOfCells();
            for (int rowIndex = 1; rowIndex < rowSize; rowIndex++) {
                final Map<String, String> result = new LinkedHashMap<>();
                final Row row = sheet.getRow(rowIndex);
                // Reading stops at the first missing row, so later rows are dropped even when
                // present.
                if (row == null) break;
                for (int columnIndex = 0; columnIndex < columnSize; columnIndex++) {
                    // A column is kept only when its header equals columnNames at the same index.
                    // So columnNames must list names in sheet column order and hold at least
                    // columnSize entries.
                    // Example: headers q, a with columnNames = {"q", "x"} keep only "q".
                    if (columnNames[columnIndex].equals(getCellFormatValue( rowTitle.getCell(columnIndex)))) {
                        String value = String.valueOf(getCellFormatValue(row.getCell(columnIndex)));
                        result.put(columnNames[columnIndex], value);
                        Log.e("yy", "cellData=" + value);
                        Log.e("yy", "map=" + result);
                    }
                }
                // A row with no matching column still adds an empty map.
                results.add(result);
            }
            return results;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Open or read failures return null, not an empty list.
        return null;
    }

    /**
     * Null cells, and cell types other than numeric, formula and string, become "". Numbers come
     * back as String.valueOf(double), so 3 becomes "3.0". A formula with a text result yields that
     * text; a date-formatted formula cell yields a Date, not a String.
     */
    public static Object getCellFormatValue(Cell cell) {
        Object cellValue ="";
        if(cell!=null){
            //判断cell类型
            switch(cell.getCellType()){
                case Cell.CELL_TYPE_NUMERIC:{
                    cellValue = String.valueOf(cell.getNumericCellValue());
                    break;
                }
                case Cell.CELL_TYPE_FORMULA:{
                    if(cell.getCachedFormulaResultType() == Cell.CELL_TYPE_STRING){
                        cellValue = cell.getRichStringCellValue().getString();
                    }else if(DateUtil.isCellDateFormatted(cell)){ //判断cell是否为日期格式
                        cellValue = cell.getDateCellValue();
                    }else{
                        //数字
                        cellValue = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                }
                case Cell.CELL_TYPE_STRING:{
                    cellValue = cell.getRichStringCellValue().getString();
                    break;
                }
                default:
                    cellValue = "";
            }
        }else{
            cellValue = "";
        }
        return cellValue;
    }

}
