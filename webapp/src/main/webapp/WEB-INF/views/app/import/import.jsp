<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<html>
<head><title>Import</title></head>
<body>
<h1>Import</h1>
<form:form modelAttribute="itemForm" action="${actionUrl}" method="post" enctype="multipart/form-data">
	<form:errors path="*" element="p" cssClass="error"/>
	<p>Import <select name="importable">
		<c:forEach items="${strategyNames}" var="importable">
			<option value="${importable.type}" ${importable.type == itemForm.importable.type ? 'selected' : ''}><c:out value="${importable.userText}"/></option>
		</c:forEach>
	</select></p>
	<p>Files (.xls) <input type="file" name="files"/> <input type="file" name="files"/> <input type="file" name="files"/></p>
	<p>Pages <form:input path="pages"/> (for example 1,2)</p>
	<p><form:checkbox path="hasHeader"/> The pages start with a header row</p>
	<p><input type="submit" value="Import"/></p>
</form:form>
</body>
</html>
